// Stand-in for the Umeng share SDK: the entity passed to the old SnsPostListener; it carries nothing.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
