package lib.self.ex.decor;

/**
 * A progress view that animates only between start() and stop().
 */
public interface IDecorProgressView {
    void start();

    void stop();
}
