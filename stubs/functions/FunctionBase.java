// Stand-in for the shrunk Kotlin lambda base class that the carried androidx.activity.r_2 extends.
package functions;

public class FunctionBase {
}
