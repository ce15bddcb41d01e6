package com.evrovo.dailywaterreminder.utilities;

/**
 * EventBus payload: a message name, plus a type for events that carry one (the report's "WEEK").
 */
public class MessageEvent {
    private String message;
    private String type;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, String type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
