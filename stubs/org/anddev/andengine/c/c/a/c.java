// Stand-in for the game engine (not the real library): resolution policy.
package org.anddev.andengine.c.c.a;

public class c {
}
