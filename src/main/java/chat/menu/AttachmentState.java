/*
 * Represents a chosen attachment as either a list of media resources or a single trip; this is
 * what the menu click chains hand to their result callbacks. Media values come from the capture
 * and gallery validators, once every file passes the size and duration checks. Trip values come
 * from the trip history selection. Both compare and hash by value.
 */
package chat.menu;

import app.resources.MediaResource;
import app.resources2.TripDetails;
import java.util.List;

/**
 * Состояние текущего вложения к сообщению
 */
public abstract class AttachmentState {

    /**
     * Вложение из медиафайлов
     */
    public static final class Media extends AttachmentState {

        public final List<MediaResource> resources;

        /**
         * The list is stored as given, not copied, so equality follows its current contents.
         */
        public Media(List<MediaResource> resources) {
            super(null);

            if (resources == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "resources");
                throw null;
            }

            this.resources = resources;
        }

        public boolean equals(Object other) {
            if (this != other) {
                return (other instanceof Media) && kotlin.jvm.internal.Intrinsics.areEqual(resources, ((Media) other).resources);
            }

            return true;
        }

        /**
         * Delegates to the list's own hash, so equal Media values hash alike.
         */
        public int hashCode() {
            List<MediaResource> resources = this.resources;
            return resources != null ? resources.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Media(resources=");
            sb.append(resources);
            sb.append(")");

            return sb.toString();
        }
    }

    /**
     * Вложение с поездкой
     */
    public static final class Trip extends AttachmentState {

        public final TripDetails tripDetails;

        /**
         * Throws for a null trip and names the parameter.
         */
        public Trip(TripDetails tripDetails) {
            super(null);

            if (tripDetails == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripDetails");
                throw null;
            }

            this.tripDetails = tripDetails;
        }

        public boolean equals(Object other) {
            if (this != other) {
                return (other instanceof Trip) && kotlin.jvm.internal.Intrinsics.areEqual(tripDetails, ((Trip) other).tripDetails);
            }

            return true;
        }

        public int hashCode() {
            TripDetails tripDetails = this.tripDetails;
            return tripDetails != null ? tripDetails.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Trip(tripDetails=");
            sb.append(tripDetails);
            sb.append(")");

            return sb.toString();
        }
    }

    /**
     * There are two constructors; the subclasses use the one taking a marker and pass null.
     * Neither sets any state.
     */
    public AttachmentState() {
    }

    public AttachmentState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
