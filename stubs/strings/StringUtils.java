// Stand-in for the shrunk Kotlin string helper used by the carried app.encoding.Encoding.
package strings;

public final class StringUtils {
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
