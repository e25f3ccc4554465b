/*
 * One drawn stroke: the ordered points NoteView records and connects.
 */
package com.alvedex.gpsairnavigator.util;

import java.util.ArrayList;
import java.util.List;

class ArrayPonto {
    List<Ponto> points = new ArrayList<>();
}
