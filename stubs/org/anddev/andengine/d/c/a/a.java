// Stand-in for the game engine (not the real library): background base.
package org.anddev.andengine.d.c.a;

public abstract class a {
}
