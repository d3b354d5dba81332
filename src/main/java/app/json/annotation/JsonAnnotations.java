package app.json.annotation;

import com.jsoniter.spi.Binding;
import com.jsoniter.spi.ClassDescriptor;
import com.jsoniter.spi.EmptyExtension;
import com.jsoniter.spi.JsoniterSpi;

/**
 * Teaches the JSON reader and writer the annotations of this package: a {@link JsonField} value
 * renames the key of its field, {@link JsonIgnore} drops the field.
 */
public final class JsonAnnotations extends EmptyExtension {
    private static boolean installed;

    /** Registers the extension once; later calls do nothing. */
    public static synchronized void install() {
        if (!installed) {
            JsoniterSpi.registerExtension(new JsonAnnotations());
            installed = true;
        }
    }

    @Override
    public void updateClassDescriptor(ClassDescriptor desc) {
        for (Binding binding : desc.allBindings()) {
            JsonField field = null;
            boolean ignored = false;
            if (binding.annotations != null) {
                for (java.lang.annotation.Annotation annotation : binding.annotations) {
                    if (annotation instanceof JsonIgnore) {
                        ignored = true;
                    } else if (annotation instanceof JsonField) {
                        field = (JsonField) annotation;
                    }
                }
            }
            if (ignored) {
                binding.fromNames = new String[0];
                binding.toNames = new String[0];
            } else if (field != null && !field.value().isEmpty()) {
                binding.fromNames = new String[]{field.value()};
                binding.toNames = new String[]{field.value()};
            }
        }
    }
}
