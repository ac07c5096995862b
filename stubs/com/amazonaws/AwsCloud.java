package com.amazonaws;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AWS services that the app's holders call: Pinpoint analytics (events are
 * recorded here), push registration (the sender id is kept) and Lambda (functions deployed here,
 * by name, answer an invocation with their JSON reply).
 */
public class AwsCloud {
    public static final List<String> events = new ArrayList<>();
    public static final Map<String, String> functions = new HashMap<>();
    public static String pushSenderId;

    public static void recordEvent(String name, String value) {
        events.add(name + ":" + value);
    }

    public static void registerPush(String senderId) {
        pushSenderId = senderId;
    }

    public static String invokeFunction(String name) throws IOException {
        String reply = functions.get(name);
        if (null == reply) {
            throw new IOException("ResourceNotFoundException: Function not found: " + name);
        }
        return reply;
    }
}
