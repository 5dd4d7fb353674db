package com.garvevo.divisions;

import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

/**
 * Base class of Principal. It holds the HUD and game cameras over their virtual sizes, the
 * SpriteBatch that the screens share, and the platform's share hook.
 */
public class Game extends com.badlogic.gdx.Game {

    private OrthographicCamera HUDCamera, GAMECamera;
    private int virtualWidthHUD, virtualHeightHUD;
    private int virtualWidthGAME, virtualHeightGAME;
    private ResolutionFileResolver.Resolution[] resolutions;
    private SpriteBatch spritebatch;
    // Set only by resize, so they stay null while a subclass handles resize itself.
    private Rectangle viewportHUD, viewportGAME;
    sharing_game share;

    public void setupHUDcam(int width, int height) {
        virtualWidthHUD = width;
        virtualHeightHUD = height;
        HUDCamera = new OrthographicCamera();
        HUDCamera.setToOrtho(false, width, height);
    }

    public void setupGAMEcam(int width, int height) {
        virtualWidthGAME = width;
        virtualHeightGAME = height;
        GAMECamera = new OrthographicCamera();
        GAMECamera.setToOrtho(false, width, height);
    }

    public void setResolutions(ResolutionFileResolver.Resolution[] resolutions) {
        this.resolutions = resolutions;
    }

    @Override
    public void create() {
        // The screens draw with this batch in HUD coordinates, the same 480x800 world as their stage.
        spritebatch = new SpriteBatch();
        spritebatch.setProjectionMatrix(HUDCamera.combined);
    }

    public void asigna_share(sharing_game share) {
        this.share = share;
    }

    @Override
    public void resize(int width, int height) {
        viewportHUD = fit(width, height, virtualWidthHUD, virtualHeightHUD);
        viewportGAME = fit(width, height, virtualWidthGAME, virtualHeightGAME);
        super.resize(width, height);
    }

    // The largest rectangle of the virtual aspect ratio, centred in the window.
    private static Rectangle fit(int width, int height, int virtualWidth, int virtualHeight) {
        float scale = Math.min((float) width / virtualWidth, (float) height / virtualHeight);
        float w = virtualWidth * scale, h = virtualHeight * scale;
        return new Rectangle((width - w) / 2, (height - h) / 2, w, h);
    }

    public SpriteBatch getSpritebatch() {
        return spritebatch;
    }

    public OrthographicCamera getHUDCamera() {
        return HUDCamera;
    }

    public int getSCREENWIDTH() {
        return virtualWidthHUD;
    }

    public int getSCREENHEIGHT() {
        return virtualHeightHUD;
    }

    public int getVirtualWidthHUD() {
        return virtualWidthHUD;
    }

    public int getVirtualHeightHUD() {
        return virtualHeightHUD;
    }

    public Rectangle getViewportHUD() {
        return viewportHUD;
    }

    public Rectangle getViewportGAME() {
        return viewportGAME;
    }
}
