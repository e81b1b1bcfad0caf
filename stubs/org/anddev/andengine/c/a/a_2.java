// Stand-in for the game engine (not the real library): camera (no size; touch coordinates pass unchanged).
package org.anddev.andengine.c.a;

public class a_2 {
}
