/*
 * Wraps a non-null encoding name as a value object. Two instances are equal exactly when their
 * names are equal, and the hash mixes the name's hash with a constant. toString joins
 * Encoding{name=", the name and "} through StringUtils.appendAndBuild.
 */
package app.encoding;

import strings.StringUtils;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        if (name == null)
            throw new NullPointerException("name is null");
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Encoding))
            return false;
        Encoding enc = (Encoding) o;
        return this.name.equals(enc.name);
    }

    @Override
    public final int hashCode() {
        return 1000003 ^ this.name.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("Encoding{name=\""), name, "\"}");
    }
}
