// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's calls: the kind
// of an info event.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
