package app.media.loading;

/**
 * What the chat asks for card brand icons (credit-card bubbles); BinInfoProvider is the one the
 * app hands out, and its users call it as that class. It has no members of its own, like
 * MediaHandle.
 */
public interface MediaSource {
}
