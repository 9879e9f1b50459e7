/*
 * Static helpers that turn a drag distance into a damped displacement and into a fade distance
 * that shrinks as the drag grows.
 */
package app.anim;

/**
 * 运动数学计算
 */

public class MotionMath {

    private static final float scaleOne = 1.0f;
    private static final float scaleTwo = 2.0f;
    private static final float scaleThree = 3.0f;
    private static final float scaleFive = 5.0f;
    private static final float scaleUnit = 1.0f;
    private static final float scaleTwoHalf = 2.5f;
    private static final float scaleOneHalf = 1.5f;
    private static final float scaleNinth = 0.9f;
    private static final float tanhFactor = 0.3731f;

    /**
     * Adds to oldVal a tanh-damped offset whose size stays below maxVal * 0.3731 however large
     * currentVal gets.
     */
    public static int springDisplacement(int oldVal, int currentVal, int maxVal) {
        return oldVal + (int) (maxVal * tanhFactor * Math.tanh(
                currentVal / scaleOneHalf * scaleTwoHalf / (maxVal * tanhFactor * scaleNinth)
        ));
    }

    /**
     * Returns 0.4 * cardWidth scaled by how far offsetX is from maxVal, e.g. width 500, offset 50,
     * max 100 gives 100.
     */
    public static int fadeAmount(int cardWidth, int offsetX, int maxVal) {
        return (int) (cardWidth * (scaleOne
                - Math.min((Math.abs(offsetX) * scaleUnit / maxVal), scaleOne)
        ) / scaleFive * scaleTwo);
    }
}
