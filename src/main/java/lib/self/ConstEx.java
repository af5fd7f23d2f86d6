package lib.self;

/**
 * Root of the apps' constant classes.
 */
public class ConstEx {
}
