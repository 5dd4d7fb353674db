/*
 * Application entry: it sets up cameras and resolution on the Game base, loads assets, creates the
 * shared board matrices and opens the loading screen. The static matrices hold board state that
 * piece classes use directly; Pieza4 reads and writes mat4, built as 7 by 3 to match its 21 cells.
 * dispose calls the base first, then releases assets and the batch.
 */
package com.garvevo.divisions;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Principal extends Game {

    public static final int VIRTUAL_WIDTH_GAME = 15;
    public static final int VIRTUAL_HEIGHT_GAME = 25;
    public static final int VIRTUAL_WIDTH_HUD = 480;
    public static final int VIRTUAL_HEIGHT_HUD = 800;
    
    private ResolutionFileResolver.Resolution resolutions[] = { 
            new ResolutionFileResolver.Resolution(800, 480, "480x800"), };
    public SpriteBatch batch;
    Screen loadingScreen,MiniGamesList,juego3x3,menuScreen_2;
    
    static Matrix1 mat1;
    static BMatrix1 Bmat1;
    static Matrix2 mat2;
    static BMatrix2 Bmat2;
    static Matrix3 mat3;
    static BMatrix3 Bmat3;
    /**
     * These fields stay null until create() runs.
     */
    static Matrix4 mat4;
    static BMatrix4 Bmat4;
  
    public sharing_game sh_game_i;
  
    public Principal(sharing_game sh_game)
    {
    
    	 
    	 this.sh_game_i=sh_game;
    	 
    }

    
	@Override
	public void create() 
	{
		// The cameras and the resolution list are handed to the base before super.create() runs.
		super.setupHUDcam(VIRTUAL_WIDTH_HUD, VIRTUAL_HEIGHT_HUD);
		super.setupGAMEcam(VIRTUAL_WIDTH_GAME, VIRTUAL_HEIGHT_GAME);
		super.setResolutions(resolutions);
		super.create();
		super.asigna_share(sh_game_i); 
		
		// Assets load before LoadingScreen is constructed.
		Assets.load();
		Assets.Carga_load();
		
	    batch = new SpriteBatch();
	    loadingScreen = new LoadingScreen(this);
	    
	    mat1 = new Matrix1(2, 2);
	    Bmat1 = new BMatrix1(2, 2);
	    mat2 = new Matrix2(5, 2);
	    Bmat2 = new BMatrix2(5, 2);
	    mat3 = new Matrix3(7, 3);
	    Bmat3 = new BMatrix3(7, 3);
	    mat4 = new Matrix4(7, 3);
	    Bmat4 = new BMatrix4(7, 3);
	    
        this.setScreen(loadingScreen);
        
	}

	
	@Override
	public void dispose() 
	{   
		super.dispose();
		Assets.Remove_load();
		Assets.Carga_dispose();
		batch.dispose();
    }

	
	@Override
	public void pause() {}

	
	@Override
	public void render() 
	{		
		super.render();
	}

	
	@Override
	public void resize(int width, int height) { super.resize(width, height); }

	
	@Override
	public void resume() {}
	
}
