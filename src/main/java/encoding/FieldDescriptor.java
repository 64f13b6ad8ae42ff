/*
 * Names a field and carries a map of extra properties keyed by class; two descriptors are equal
 * when both their name and their properties match.
 */
package encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) o;
        return this.name.equals(other.name) && this.properties.equals(other.properties);
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same name and properties that equals compares, so equal
        // descriptors hash alike.
        int nameHash = this.name.hashCode() * 31;
        return this.properties.hashCode() + nameHash;
    }

    @Override
    @NonNull
    public final String toString() {
        // Only the property values are printed, not their class keys.
        return new StringBuilder("FieldDescriptor{name=").append(this.name).append(", properties=")
                .append(this.properties.values()).append("}").toString();
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        // Uses an empty property map, so of("x") equals any other descriptor named x that has no
        // properties.
        return new FieldDescriptor(name, Collections.emptyMap());
    }
}
