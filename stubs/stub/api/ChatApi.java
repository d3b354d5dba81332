// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the support chats
// (/support_api/chat/..., /support_api/chats/list) and the registration chat, a scripted chat that
// asks for the documents one step at a time. Each account's chats live in memory; every answer is
// built from them and from the request.
package stub.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ChatApi implements ApiArea {
    static final String REGISTRATION = "registration";
    static final String SUPPORT = "support_intro";
    static final String ROBOT = "robot-frontend";

    /** The registration steps in order: the action the chat expects and the robot's question. */
    private static final String[][] REGISTRATION_STEPS = {
            {"passport", "Photograph the two pages of your passport: the photo page and the registration page."},
            {"passport_selfie", "Now take a selfie holding your passport open at the photo page."},
            {"license", "Photograph both sides of your driving licence."},
            {"credit_card", "Add a bank card to pay for your rides."},
            {"enter_map", "Thank you! Your documents are being checked. You can look at the cars meanwhile."},
    };

    /** One chat of one account (kept in ApiState.Account.chats). */
    public static final class Chat {
        final String id;
        final String name;
        final List<JSONObject> messages = new ArrayList<>();
        /** Uploaded resources and their content types, by resource id. */
        final Map<String, byte[]> resources = new HashMap<>();
        final Map<String, String> resourceTypes = new HashMap<>();
        int nextMessageId = 1;
        int nextResourceId = 1;
        /** The step of REGISTRATION_STEPS the registration chat waits for; -1 for a free chat. */
        int step = -1;
        int read;

        Chat(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    @Override
    public void register(ApiRoutes routes, ApiState state) {
        routes.get("/support_api/chats/list", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return unauthorized();
            }
            synchronized (state) {
                JSONArray list = new JSONArray();
                for (Chat chat : chatsOf(account, true).values()) {
                    JSONObject info = new JSONObject().put("id", chat.id).put("name", chat.name)
                            .put("stats", new JSONObject().put("total", chat.messages.size())
                                    .put("unread", chat.messages.size() - chat.read));
                    if (!chat.messages.isEmpty()) {
                        info.put("last_message", answer(chat, chat.messages.get(chat.messages.size() - 1)));
                    }
                    list.put(info);
                }
                return ApiAnswer.ok(new JSONObject().put("chats", list));
            }
        });
        routes.get("/support_api/chat/history", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return unauthorized();
            }
            synchronized (state) {
                Chat chat = chat(account, call.query.get("chat_id"));
                if (chat == null) {
                    return ApiAnswer.error(404, "no_chat", "No such chat");
                }
                String since = call.query.containsKey("since_id") ? call.query.get("since_id") : call.query.get("since");
                return ApiAnswer.ok(history(chat, since != null ? Integer.parseInt(since) : 0));
            }
        });
        routes.post("/support_api/chat/message", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return unauthorized();
            }
            synchronized (state) {
                Chat chat = chat(account, call.query.get("chat_id"));
                if (chat == null) {
                    return ApiAnswer.error(404, "no_chat", "No such chat");
                }
                JSONObject body = call.json();
                String text = body.optString("message", "");
                JSONArray attachments = body.optJSONArray("attachments");
                int count = attachments != null ? attachments.length() : 0;
                if (chat.step >= 0) {
                    String expected = REGISTRATION_STEPS[chat.step][0];
                    if (!fulfils(expected, text, count)) {
                        return ApiAnswer.error(400, "wrong_action", "The chat waits for " + expected);
                    }
                    addUserMessage(chat, account, body);
                    if (chat.step < REGISTRATION_STEPS.length - 1) {
                        chat.step++;
                        add(chat, ROBOT, REGISTRATION_STEPS[chat.step][1], "plaintext");
                    }
                } else {
                    if (text.isEmpty() && count == 0) {
                        // an empty message only opens the chat
                        return ApiAnswer.ok(history(chat, 0));
                    }
                    addUserMessage(chat, account, body);
                    add(chat, ROBOT, "Your message has been received; support will answer here.", "plaintext");
                }
                return ApiAnswer.ok(history(chat, 0));
            }
        });
        routes.post("/support_api/chat/message/read", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return unauthorized();
            }
            synchronized (state) {
                Chat chat = chat(account, call.query.get("chat_id"));
                if (chat == null) {
                    return ApiAnswer.error(404, "no_chat", "No such chat");
                }
                String id = call.query.get("message_id");
                int upTo = id != null ? Integer.parseInt(id) : Integer.MAX_VALUE;
                int read = 0;
                for (JSONObject message : chat.messages) {
                    if (message.getInt("id") <= upTo) {
                        read++;
                    }
                }
                chat.read = Math.max(chat.read, read);
                return ApiAnswer.ok();
            }
        });
        ApiRoutes.Handler reset = call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return unauthorized();
            }
            String id = call.query.get("chat_id");
            if (id == null) {
                return ApiAnswer.error(400, "no_chat_id", "chat_id is required");
            }
            synchronized (state) {
                Map<String, Chat> own = chatsOf(account, true);
                own.remove(id);
                if (REGISTRATION.equals(id)) {
                    own.put(id, registrationChat());
                }
                return ApiAnswer.ok();
            }
        };
        routes.post("/support_api/chat/reset", reset);
        routes.get("/support_api/chat/reset", reset);
        routes.post("/support_api/chat/resource", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return unauthorized();
            }
            synchronized (state) {
                Chat chat = chat(account, call.query.get("chat_id"));
                if (chat == null) {
                    return ApiAnswer.error(404, "no_chat", "No such chat");
                }
                String id = call.query.get("resource_id");
                if (id == null) {
                    id = "r" + chat.nextResourceId++;
                }
                chat.resources.put(id, call.bytes);
                chat.resourceTypes.put(id, call.contentType);
                return ApiAnswer.ok(new JSONObject().put("resource_id", id));
            }
        });
        ApiRoutes.Handler resource = call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return unauthorized();
            }
            synchronized (state) {
                Chat chat = chat(account, call.query.get("chat_id"));
                String id = call.query.get("resource_id");
                byte[] data = chat != null && id != null ? chat.resources.get(id) : null;
                if (data == null) {
                    return ApiAnswer.error(404, "no_resource", "No such resource");
                }
                String type = chat.resourceTypes.get(id);
                return ApiAnswer.bytes(type != null ? type : "application/octet-stream", data);
            }
        };
        routes.get("/support_api/chat/resource", resource);
        routes.get("/support_api/chat/resource/preview", resource);
        // the video of a registration document
        routes.post("/support_api/registration/bv", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return unauthorized();
            }
            if (call.query.get("type") == null || call.bytes.length == 0) {
                return ApiAnswer.error(400, "no_document", "type and data are required");
            }
            synchronized (state) {
                account.documentVideos.put(call.query.get("type"), call.bytes);
            }
            return ApiAnswer.ok();
        });
    }

    /** Whether an account has an open registration chat: the session then asks the app to show it. */
    static JSONObject chatToShow(ApiState.Account account) throws JSONException {
        Chat chat = account.chats.get(REGISTRATION);
        if (chat == null || chat.step == REGISTRATION_STEPS.length - 1) {
            return null;
        }
        return new JSONObject().put("id", REGISTRATION).put("is_closable", false);
    }

    private static boolean fulfils(String expected, String text, int attachments) {
        switch (expected) {
            case "passport":
            case "license":
                return attachments == 2;
            case "passport_selfie":
                return attachments == 1;
            case "credit_card":
                return !text.isEmpty();
            default:
                return true;
        }
    }

    private static Map<String, Chat> chatsOf(ApiState.Account account, boolean withSupport) {
        Map<String, Chat> own = account.chats;
        if (withSupport && !own.containsKey(SUPPORT)) {
            own.put(SUPPORT, new Chat(SUPPORT, "Support"));
        }
        return own;
    }

    /**
     * The chat of the id: the support chat always exists, a new support chat ("support.<time>")
     * is opened by its first use, the registration chat only once reset opened it.
     */
    private static Chat chat(ApiState.Account account, String id) {
        if (id == null) {
            return null;
        }
        Map<String, Chat> own = chatsOf(account, true);
        if (!own.containsKey(id) && id.startsWith("support.")) {
            own.put(id, new Chat(id, "Support"));
        }
        return own.get(id);
    }

    private static Chat registrationChat() throws JSONException {
        Chat chat = new Chat(REGISTRATION, "Registration");
        chat.step = 0;
        add(chat, ROBOT, REGISTRATION_STEPS[0][1], "plaintext");
        return chat;
    }

    private static void add(Chat chat, String author, String text, String type) throws JSONException {
        chat.messages.add(new JSONObject().put("id", chat.nextMessageId++).put("author", author).put("text", text)
                .put("type", type).put("timestamp", System.currentTimeMillis() / 1000));
    }

    /**
     * Stores the user's message as the app reads it back, under the session's user_id: documents
     * photographed for a registration step (the newer chat's "!r <resource id>" attachments, or the
     * older chat's photos in Base64, kept here as resources) as user_document_photos with the
     * photos' addresses; other attachments (gallery files, whose ids the app picks and uploads once
     * the server has echoed them) as media_resources; a text as the message_type it was sent with.
     */
    private static void addUserMessage(Chat chat, ApiState.Account account, JSONObject body) throws JSONException {
        JSONArray attachments = body.optJSONArray("attachments");
        if (attachments == null || attachments.length() == 0) {
            add(chat, account.userId, body.optString("message", ""), body.optString("message_type", "plaintext"));
            return;
        }
        List<String> ids = new ArrayList<>();
        boolean documents = chat.step >= 0;
        for (int i = 0; i < attachments.length(); i++) {
            String attachment = attachments.getString(i);
            if (attachment.startsWith("!r ")) {
                documents = true;
                ids.add(attachment.substring(3));
            } else if (chat.step >= 0) {
                String id = "r" + chat.nextResourceId++;
                chat.resources.put(id, Base64.getMimeDecoder().decode(attachment));
                chat.resourceTypes.put(id, "image/jpeg");
                ids.add(id);
            } else {
                ids.add(attachment);
            }
        }
        if (!documents) {
            add(chat, account.userId, String.join(",", ids), "media_resources");
            return;
        }
        List<String> urls = new ArrayList<>();
        for (String id : ids) {
            try {
                urls.add(System.getProperty("drive.api.url") + "/support_api/chat/resource?chat_id="
                        + URLEncoder.encode(chat.id, "UTF-8") + "&resource_id=" + URLEncoder.encode(id, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        add(chat, account.userId, String.join(",", urls), "user_document_photos");
    }

    /**
     * The stored message as the server answers it: a media_resources message carries the content
     * type of each of its resources, null for one not yet uploaded.
     */
    private static JSONObject answer(Chat chat, JSONObject message) throws JSONException {
        if (!"media_resources".equals(message.getString("type"))) {
            return message;
        }
        JSONArray types = new JSONArray();
        for (String id : message.getString("text").split(",")) {
            types.put(chat.resourceTypes.containsKey(id) ? chat.resourceTypes.get(id) : JSONObject.NULL);
        }
        return new JSONObject(message.toString()).put("content_types", types);
    }

    private static JSONObject history(Chat chat, int sinceId) throws JSONException {
        JSONArray messages = new JSONArray();
        for (JSONObject message : chat.messages) {
            if (message.getInt("id") > sinceId) {
                messages.put(answer(chat, message));
            }
        }
        JSONObject body = new JSONObject().put("messages", messages);
        if (chat.step >= 0) {
            body.put("expected_action", new JSONObject().put("type", REGISTRATION_STEPS[chat.step][0])
                    .put("text", REGISTRATION_STEPS[chat.step][1]));
        } else {
            body.put("expected_action", new JSONObject().put("type", "user_message"));
        }
        return body;
    }

    private static ApiAnswer unauthorized() {
        return ApiAnswer.error(401, "unauthorized", "no session key");
    }
}
