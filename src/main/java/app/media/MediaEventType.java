/*
 * Maps each media event constant to the string label its toString returns.
 */
package app.media;

/**
 * Represents a media event.
 */
public enum MediaEventType {

    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public final String label;

    private MediaEventType(final String label) {
        this.label = label;
    }

    /**
     * Returns the label, not the constant's name.
     */
    @Override
    public final String toString() {
        return label;
    }

}
