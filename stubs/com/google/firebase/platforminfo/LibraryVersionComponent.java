// Stand-in for the shrunk Firebase library-version component called by the carried
// app.versions.LibraryComponentFactory: a builds the "name/version" entry from the extractor.
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public class LibraryVersionComponent {
    public interface VersionExtractor {
        String extract(Object context);
    }

    public static Object a(String name, VersionExtractor extractor, ComponentContainer container) {
        return name + "/" + extractor.extract(null);
    }
}
