/*
 * Shows a splash screen on the engine's BaseGameActivity by overriding four hooks. a() creates the
 * camera and a portrait setup. b() sets up two texture atlases with regions from splash.png,
 * splash_bg.png and pushy_logo.png, along with the Start2.ogg music. c() builds a scene with a
 * background and the splash sprite and attaches a SplashLevelListener. d() works on the music from
 * b() and the sprite from c(), so it needs both to have run before it.
 */
package de.fk.android.pushylite;

import java.io.IOException;

import org.anddev.andengine.c.a.a_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Splash extends BaseGameActivity
{
    private a_2 camera;
    private org.anddev.andengine.opengl.c.a.a.a_2 splashAtlas;
    private org.anddev.andengine.opengl.c.a.a.a_2 bgAtlas;
    private org.anddev.andengine.opengl.c.d.b splashRegion;
    private org.anddev.andengine.opengl.c.d.b bgRegion;
    private org.anddev.andengine.opengl.c.d.b logoRegion;
    private org.anddev.andengine.d.e.b bgSprite;
    private org.anddev.andengine.d.e.b splashSprite;
    
    private org.anddev.andengine.a.a.a startMusic;
    
	@Override
	public final org.anddev.andengine.c.a_2 a()
	{
		camera = new a_2();
		return new org.anddev.andengine.c.a_2(new org.anddev.andengine.c.c.a_2(org.anddev.andengine.c.c.b.PORTRAIT,
            new org.anddev.andengine.c.c.a.c(), camera).k());
	}

	@Override
	public final void b()
	{
        org.anddev.andengine.opengl.c.a.a.b.a("gfx/");
        this.splashAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512, org.anddev.andengine.opengl.c.f.f);
        this.splashRegion = org.anddev.andengine.opengl.c.a.a.b.a(this.splashAtlas, this, "splash.png", 0, 0);
        
        this.e.f().a(this.splashAtlas);

        
        // This atlas is 512 by 1024, twice the height of the splash atlas, and holds two images:
        // splash_bg.png and pushy_logo.png, given positions 0,0 and 0,720.
        this.bgAtlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 1024, org.anddev.andengine.opengl.c.f.b);
        this.bgRegion = org.anddev.andengine.opengl.c.a.a.b.a(this.bgAtlas, this, "splash_bg.png", 0, 0);
        this.logoRegion = org.anddev.andengine.opengl.c.a.a.b.a(this.bgAtlas, this, "pushy_logo.png", 0, 720);
        
        this.e.f().a(this.bgAtlas);

        
        org.anddev.andengine.a.a.b.a("mfx/");

        try
        {
            this.startMusic = org.anddev.andengine.a.a.b.a(this.e.e(), this, "Start2.ogg"); 
            this.startMusic.g();
        } catch (IOException exc)
        {
            org.anddev.andengine.f.a_2.a(exc);
        }
        
	}

	@Override
	public final org.anddev.andengine.d.c.b c()
	{
		org.anddev.andengine.d.c.b scene = new org.anddev.andengine.d.c.b();
		
        bgSprite = new org.anddev.andengine.d.e.b(0, 0, 480, 720, bgRegion);
        scene.a(new org.anddev.andengine.d.c.a.c(bgSprite));

        // At 40,160 with size 400 by 400, the sprite sits centered on the 480 by 720 background:
        // 40 + 400 + 40 = 480 across and 160 + 400 + 160 = 720 down.
        splashSprite = new org.anddev.andengine.d.e.b(40, 160, 400, 400, splashRegion);
        splashSprite.e();
		scene.b(splashSprite);

        
		scene.a(new SplashLevelListener(this));
		
		return scene;
	}

	@Override
	public final void d()
	{
        this.startMusic.f();
        splashSprite.a(new org.anddev.andengine.d.a.q(2, .01f, 1));
        splashSprite.a(new org.anddev.andengine.d.a.i(
	        new org.anddev.andengine.d.a.r(
		        new org.anddev.andengine.d.a.p(0, 15),
		        new org.anddev.andengine.d.a.p(15, 0)
			)
        ));
	}

}
