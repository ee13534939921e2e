// Stand-in for the shrunk Firebase user-agent publisher whose factory methods the carried
// app.components.RegistrarComponentFactory calls: each builds its component, a plain object here.
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public class DefaultUserAgentPublisher {
    public static Object a(ComponentContainer container) {
        return new DefaultUserAgentPublisher();
    }
}
