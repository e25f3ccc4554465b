/*
 * A single touch position in view coordinates, printed as "x, y".
 */
package com.alvedex.gpsairnavigator.util;

class Ponto {
    float x;
    float y;

    @Override
    public String toString() {
        return this.x + ", " + this.y;
    }
}
