// Stand-in for the Easemob chat SDK's com.easemob.chat.MessageBody (not served): base of message contents.
package com.easemob.chat;

public abstract class MessageBody {
}
