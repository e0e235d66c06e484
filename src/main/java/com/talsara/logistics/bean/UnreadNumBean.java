package com.talsara.logistics.bean;

/**
 * 未读消息数量，GET v1/app/MessageNum 的 data。现有代码只传递它，不读取任何字段。
 */
public class UnreadNumBean {
}
