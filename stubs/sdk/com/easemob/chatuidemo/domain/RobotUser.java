// Stand-in for the Easemob UI kit's com.easemob.chatuidemo.domain.RobotUser (not served): a robot's nickname.
package com.easemob.chatuidemo.domain;

public class RobotUser {
    private final String nick;

    public RobotUser(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }
}
