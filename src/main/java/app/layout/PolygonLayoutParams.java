/*
 * Extends m_2 with two nullable float arrays, coordsX and coordsY, for point coordinates.
 */
package app.layout;

import androidx.annotation.Nullable;

import com.tmall.wireless.tangram3.dataparser.concrete.m_2;

public class PolygonLayoutParams extends m_2 {

    @Nullable
    public float[] coordsX;
    @Nullable
    public float[] coordsY;
}
