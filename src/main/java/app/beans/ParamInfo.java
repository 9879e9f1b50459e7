/*
 * A method parameter, with its name and position in MethodInfo.getParameters.
 */
package app.beans;

public interface ParamInfo extends ElementInfo, HasTypePairs {
    String getName();

    int getIndex();
}
