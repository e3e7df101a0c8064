/*
 * Static helpers shared across the game for layout math, random values, screen-size sprite
 * scaling, point-in-rectangle overlap tests, debug markers, locale-based asset selection and
 * texture bookkeeping. Layout and scaling read the static camera size on Juego. verificaIdioma
 * maps the device language to a numeric constant, which both crearTextureRegion overloads use to
 * pick a per-language asset folder. texturasCargarHardware collects the textures used by a scene's
 * sprites into a list, and permitirActualizarTexturas then queues that list on the game's texture
 * manager.
 */
package com.alronia.utilidades;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.alronia.obstaculo.Objeto;
import com.alronia.prueba.conceptos.android.Juego;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.svg.opengl.texture.atlas.bitmap.SVGBitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Miscelaneo {

	// ===========================================================
	// Constants
	// ===========================================================

	public static final float ESCALADO = 1.2f;
	/**
	 * Scale of 1 leaves an entity at its natural size, as opposed to the 1.2 enlargement above.
	 */
	public static final float ESCALADO_NORMAL = 1.0f;
	/**
	 * Multiply degrees by this (pi/180) to get radians; RADTODEG below is its inverse.
	 */
	public static final float DEGTORAD = 0.017453292f;
	public static final float RADTODEG = 57.29578f;
	public static final float VOLUMEN_MENU=0.3f;
	public static final float VOLUMEN_JUEGO=0.4f;
	public static final float TIEMPO_ESPERA_COLISION=1.0f;
	public static final int INTERVALOS_CREACION=5;
	/**
	 * Language codes returned by verificaIdioma and compared in crearTextureRegion; English is the
	 * fallback for any unmatched language.
	 */
	public static final int ESPANOL=1;
	public static final int INGLES=2;
	public static final int ALEMAN=3;
	public static final int FRANCES=4;	
	public static final int PORTUGUES=5;
	/**
	 * Two-letter codes used as asset subfolder names in crearTextureRegion, so assets are expected
	 * under URL + code + "/".
	 */
	public static final String ISO_639_1_PT = "pt";
	public static final String ISO_639_1_DE = "de";
	public static final String ISO_639_1_FR = "fr";
	public static final String ISO_639_1_EN = "en";
	
	
    /**
     * Box2D collision filtering: two fixtures collide only if each one's mask has a bit of the
     * other's category.
     */
    public static final short CATEGORYBIT_DEFAULT = 0x0001;
    public static final short CATEGORYBIT_RED_BOX = 0x0002;
    /**
     * 0x0001 + 0x0002 = 0x0003, so red boxes hit default fixtures and other red boxes; 0x0003 &
     * 0x0004 is zero, so they pass through green boxes.
     */
    public static final short MASKBITS_RED_BOX = CATEGORYBIT_DEFAULT + CATEGORYBIT_RED_BOX;
    public static final short CATEGORYBIT_GREEN_BOX = 0x0004;
    /**
     * 0x0005 lets green boxes hit default and green fixtures, but not red ones (0x0005 & 0x0002 is
     * zero).
     */
    public static final short MASKBITS_GREEN_BOX = CATEGORYBIT_DEFAULT + CATEGORYBIT_GREEN_BOX; 
    //Fixtures Box2D
    public static final FixtureDef RED_BOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.7f, 0.5f, false, CATEGORYBIT_RED_BOX, MASKBITS_RED_BOX, (short)0);//(densidad,elasticidad,friccion)
    /**
     * Arguments are density, elasticity, friction, sensor flag, category, mask and group index;
     * green boxes are half as dense as red ones, with group 0 leaving filtering to the bits.
     */
    public static final FixtureDef GREEN_BOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.7f, 0.5f, false, CATEGORYBIT_GREEN_BOX, MASKBITS_GREEN_BOX, (short)0);
    public static String PREFERENCIA_ENTRENAMIENTO="entrenamiento";
    public static String MODO_ENTRENAMIENTO_LLAVE="entrenamiento";
    public static String MODO_ENTRENAMIENTO_DEFECTO="0";
    public static String VALOR_ENTRENAMIENTO_COMPLETADO="1";
    public static String VALOR_ENTRENAMIENTO_PENDIENTE="2";
   
    
	// ===========================================================
	// Constructors
	// ===========================================================

	public Miscelaneo(Juego game){
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public static String formateadorDeNumero(double numero){
		// Each '#' is optional, so at most one decimal digit is kept and zeros are dropped: 3.14
		// becomes "3.1" and 2.0 becomes "2", using the default locale's separator and half-even
		// rounding.
		DecimalFormat formato = new DecimalFormat("##########.#");
		return formato.format(numero);
	}
	
	/**
	 * Result lies in [min, min + max), not [min, max]: min 2 and max 5 give 2 to 6; nextInt throws
	 * if max is zero or negative.
	 */
	public static int generarValorAleatorio(int min,int max){
		int valorAleatorio=new Random().nextInt(max);  
		return valorAleatorio+min;
	}
	public static int generarValorAleatorioXY(int max){
		return new Random().nextInt(max);  
	}
	
	/**
	 * One tenth of the camera height, e.g. 48 for a 480-high camera.
	 */
	public static float espacioAnuncios(){
		return Juego.CAMERA_HEIGHT/10.0f;
	}
		
	/**
	 * Offset that centres a child in its parent: parent 800 wide and child 200 wide give x = 300.
	 */
	public static Vector2 centrarUnaImagenAlPadre(final float anchoPadre,final float altoPadre,final float ancho,final float alto){
		Vector2 posicion=new Vector2();
		posicion.x=(anchoPadre-ancho)/2;
		posicion.y=(altoPadre-alto)/2;
		
		return posicion;
	}
	
	/**
	 * Each vector holds an entity's width and height, not its position; the result is the equal
	 * gap between entities and edges. Widths 200 and 100 in an 800 parent leave 500 over 3 gaps,
	 * about 166.7. With no entities the whole parent size is returned.
	 */
	public static Vector2 centrarEntitysAlPadre(final float anchoPadre,final float altoPadre,final Vector2... coordenadas){
		Vector2 posiciones=new Vector2();
		float anchoTotal=0;
		float altoTotal=0;
		for(int i=0;i<coordenadas.length;i++){
			anchoTotal+=coordenadas[i].x;
			altoTotal+=coordenadas[i].y;
		}
		final float anchoPadreOcupado=anchoPadre-anchoTotal;
		final float altoPadreOcupado=altoPadre-altoTotal;
		posiciones.x=anchoPadreOcupado/(coordenadas.length+1);
		posiciones.y=altoPadreOcupado/(coordenadas.length+1);
		
		return posiciones;
	}
	
	
	 /**
	  * Stretches the image to the camera from a reference size, 480x320 for cameras up to 480 wide
	  * and 1280x720 otherwise.
	  */
	 public static Sprite escalarImagen(TextureRegion imagen, VertexBufferObjectManager vertexBufferObjectManager){
		 float factorEscaladoX = 0f;
		 float factorEscaladoY = 0f;
		 float constanteMultiPantallaX = 0f;
		 float constanteMultiPantallaY = 0f;
		 float bordeEscalaX = 0f;
		 float bordeEscalaY = 0f;
		 
		 if(Juego.CAMERA_WIDTH<=480){
			 constanteMultiPantallaX = 480;
			 constanteMultiPantallaY = 320;
		 }else{
			 constanteMultiPantallaX = 1280;
			 constanteMultiPantallaY = 720;
		 }
		 
		 // For an 800x480 camera, the 1280x720 reference gives scales 0.625 and about 0.667.
		 factorEscaladoX = Juego.CAMERA_WIDTH/constanteMultiPantallaX;
		 factorEscaladoY = Juego.CAMERA_HEIGHT/constanteMultiPantallaY;
		 
		 // The 800x480 example gives borders 240 and 120, so the sprite is placed at (-240, -120).
		 // As AndEngine scales about the sprite's centre, a reference-sized region ends up centred
		 // on the camera.
		 bordeEscalaX = (constanteMultiPantallaX - Juego.CAMERA_WIDTH) / 2;
		 bordeEscalaY = (constanteMultiPantallaY - Juego.CAMERA_HEIGHT) / 2;
		 	
		 Sprite fondo = new Sprite(-bordeEscalaX, -bordeEscalaY, imagen, vertexBufferObjectManager) { 
			 @Override
			 protected void preDraw(GLState pGLState, Camera pCamera) { 
				 // Dithering is switched on before the normal draw state is set up, to soften
				 // banding when the stretched image is drawn.
				 pGLState.enableDither(); 
				 super.preDraw(pGLState, pCamera); 
			 } 
		 }; 
		
		 fondo.setScaleX(factorEscaladoX);
		 fondo.setScaleY(factorEscaladoY);
		 
		 return fondo;
    }
	
	
	/**
	 * Only the sprite's top-left point is tested, strictly inside each object's figura rectangle,
	 * so a point on an edge does not count. The loop stops at the first hit, and an empty list
	 * gives false.
	 */
	public static boolean isObjetoTraslapado(AnimatedSprite sprite,ArrayList<Objeto> lista,boolean log,Scene scene,AnimatedSprite miBola){
		Objeto objeto;
		boolean traslapado=false;
		float xC,yC,xC2,yC2;
		for(int i=0;i<lista.size();i++){
			objeto=lista.get(i);
			xC=objeto.figura.getX();
			yC=objeto.figura.getY();
			xC2=objeto.figura.getX()+objeto.figura.getWidth();
			yC2=objeto.figura.getY()+objeto.figura.getHeight();
			if(sprite.getX()>xC&&sprite.getX()<xC2&&sprite.getY()>yC&&sprite.getY()<yC2){
				// Writes to the Android log on every hit, whatever the log flag holds.
				Log.i("tan1","traslapado ");
				traslapado=true;
				break;
			}
				
		}
		return traslapado;
	}
	
	/**
	 * Same point-in-rectangle test as the AnimatedSprite overload, without any logging.
	 */
	public static boolean isObjetoTraslapado(Sprite sprite,ArrayList<Objeto> lista,boolean log,Scene scene,AnimatedSprite miBola){
		
		Objeto objeto;
		boolean traslapado=false;
		float xC,yC,xC2,yC2;
		for(int i=0;i<lista.size();i++){
			objeto=lista.get(i);
			xC=objeto.figura.getX();
			yC=objeto.figura.getY();
			xC2=objeto.figura.getX()+objeto.figura.getWidth();
			yC2=objeto.figura.getY()+objeto.figura.getHeight();
			if(sprite.getX()>xC&&sprite.getX()<xC2&&sprite.getY()>yC&&sprite.getY()<yC2){
				traslapado=true;
				break;
			}
				
		}
		return traslapado;
	}
	
	public static boolean isObjetoTraslapadoSprite(Sprite sprite,ArrayList<Objeto> 
	lista,boolean log,Scene scene,VertexBufferObjectManager v){
		
		Objeto objeto;
		boolean traslapado=false;
		float xC,yC,xC2,yC2;
		for(int i=0;i<lista.size();i++){
			objeto=lista.get(i);
			xC=objeto.figura.getX();
			yC=objeto.figura.getY();
			xC2=objeto.figura.getX()+objeto.figura.getWidth();
			yC2=objeto.figura.getY()+objeto.figura.getHeight();
			if(sprite.getX()>xC&&sprite.getX()<xC2&&sprite.getY()>yC&&sprite.getY()<yC2){
				// With log set, a marker is drawn on the scene at the overlapping sprite's
				// position.
				if(log)
					imprimeTrazo(scene, sprite, v);
				traslapado=true;
				break;
			}
				
		}
		return traslapado;
	}
	
	public static boolean isObjetoTraslapadoAnimatedSprite(AnimatedSprite sprite,ArrayList<Objeto> lista,boolean log,
			Scene scene,VertexBufferObjectManager v){
		
		Objeto objeto;
		boolean traslapado=false;
		float xC,yC,xC2,yC2;
		for(int i=0;i<lista.size();i++){
			objeto=lista.get(i);
			xC=objeto.figura.getX();
			yC=objeto.figura.getY();
			xC2=objeto.figura.getX()+objeto.figura.getWidth();
			yC2=objeto.figura.getY()+objeto.figura.getHeight();
			if(sprite.getX()>xC&&sprite.getX()<xC2&&sprite.getY()>yC&&sprite.getY()<yC2){
				if(log)
					imprimeTrazo(scene, sprite, v);
				traslapado=true;
				break;
			}
				
		}
		return traslapado;
	}
	
	/**
	 * Marker is a 10-pixel diagonal line of width 10. The fixed seed yields the same first float
	 * on every call, so each marker has the same red-plus-blue colour.
	 */
	private static void imprimeTrazo(Scene scene,Sprite sprite,VertexBufferObjectManager v){
		Line line = new Line(sprite.getX(), sprite.getY(), sprite.getX()+10, sprite.getY()+10, 10, v); 
		line.setColor(1.000f, 0.000f, new Random(1234567890).nextFloat()); 
		scene.attachChild(line);
	}
	
	public static void imprimeTrazo(Scene scene,float x,float y,VertexBufferObjectManager v){//trazo en posicion y x diferente
		Line line = new Line(x, y, x+10, y+10, 10, v); 
		line.setColor(1.000f, 0.000f, new Random(1234567890).nextFloat()); 
		scene.attachChild(line);
	}
	
	public static Vector2 getSpritePosicion(Sprite entidad){
		return new Vector2(entidad.getX(), entidad.getY());
	}
	
	/**
	 * Returns 1 when y is at or past half the camera height and 2 otherwise; with height 480, y =
	 * 240 gives 1.
	 */
	public static int getSpritePosicionByScene(float y){
		if(Juego.CAMERA_HEIGHT/2.0f<=y)
			return 1;
		else
			return 2;
				
			
	}
	public static int verificaIdioma(){
		// ISO3 codes are three letters such as "spa", "deu", "fra" or "por"; checks run in the
		// order Spanish, German, French, Portuguese, and anything else is English.
		String idiomaActual=Locale.getDefault().getISO3Language();
		
				if (idiomaActual.equalsIgnoreCase("ES")||
						idiomaActual.equalsIgnoreCase("Espa\u00ef\u00bf\u00bda")||
						idiomaActual.equalsIgnoreCase("spa")||
						idiomaActual.equalsIgnoreCase("ESP")){
					return ESPANOL;
				}else {
					if (idiomaActual.equalsIgnoreCase("deu")||
							idiomaActual.equalsIgnoreCase("CH")||
							idiomaActual.equalsIgnoreCase("Deutsch")||
							idiomaActual.equalsIgnoreCase("Deutsch (Schweiz)")||
							idiomaActual.equalsIgnoreCase("CHE")||
							idiomaActual.equalsIgnoreCase(ISO_639_1_DE)){
						return ALEMAN;
					}else {
					if(idiomaActual.equalsIgnoreCase("fra")||
							idiomaActual.equalsIgnoreCase(ISO_639_1_FR)||
							idiomaActual.equalsIgnoreCase("fran\u00ef\u00bf\u00bdais")||
							idiomaActual.equalsIgnoreCase("fran\u00ef\u00bf\u00bdais (Suisse)")){
						return FRANCES;
					}else {
						if(idiomaActual.equalsIgnoreCase("por")||
								idiomaActual.equalsIgnoreCase("PT")||
								idiomaActual.equalsIgnoreCase("portugu\u00ef\u00bf\u00bds")||
								idiomaActual.equalsIgnoreCase("PRT")){
							return PORTUGUES;
						}else{//todos los demas por default el ingles 
							return INGLES;
						}
					}
					}
				}
				
	
	}
	/**
	 * A plain product, so porcentaje is a fraction: 50 balls with 0.2 give 10.
	 */
	public static float getPorcentaje(float cantidadBolas,float porcentaje){
		return(cantidadBolas*porcentaje);
	}
	
	public static TextureRegion crearTextureRegion(BitmapTextureAtlas bitmapTextureAtlas, Context context,String URL,String recurso){
		
		// Spanish assets come straight from URL + recurso; every other language uses a subfolder,
		// e.g. German with URL "gfx/" and "a.png" loads "gfx/de/a.png". The region is placed at
		// (0, 0) in the atlas.
		if(verificaIdioma()==ESPANOL)
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, context, URL+recurso, 0, 0);
		else
			if(verificaIdioma()==ALEMAN)
			return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, context, URL+ISO_639_1_DE+"/"+recurso, 0, 0);
			else
				if(verificaIdioma()==FRANCES)
				return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, context, URL+ISO_639_1_FR+"/"+recurso, 0, 0);
				else
					if(verificaIdioma()==PORTUGUES)
					return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, context, URL+ISO_639_1_PT+"/"+recurso, 0, 0);
					else
					return BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, context, URL+ISO_639_1_EN+"/"+recurso, 0, 0);
	}
	/**
	 * Same folder choice as the bitmap overload, but the SVG asset is rasterised at the given
	 * ancho x alto size.
	 */
	public static ITextureRegion crearTextureRegion(BuildableBitmapTextureAtlas buildableBitmapTextureAtlas, Context context,String URL,String recurso,int ancho,int alto){
		if(verificaIdioma()==ESPANOL)
		return SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, URL+recurso,ancho, alto);
		else
			if(verificaIdioma()==ALEMAN)
			return SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, URL+ISO_639_1_DE+"/"+recurso, ancho, alto);
			else
				if(verificaIdioma()==FRANCES)
				return SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, URL+ISO_639_1_FR+"/"+recurso, ancho, alto);
				else
					if(verificaIdioma()==PORTUGUES)
					return SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, URL+ISO_639_1_PT+"/"+recurso, ancho, alto);
					else
						return SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(buildableBitmapTextureAtlas, context, URL+ISO_639_1_EN+"/"+recurso, ancho, alto);
	}
	
	public static float distanciaBordes(Juego game){
		return game.configuracionEsena.controlDificultad.getDistanciaEntreBotonesInicial();
		
		
	}
	
	/**
	 * Ignoring updates stops the sprite's update handlers and modifiers from running, and culling
	 * skips drawing it when it is off camera.
	 */
	public static void optimizarSprite(Sprite sprite){
		sprite.setIgnoreUpdate(true);   
		sprite.setCullingEnabled(true);
	}
	
	public static void texturasCargarHardware(Juego game,ArrayList<ITexture> lista,Scene scene){
		// Walks the entities returned by the scene and keeps only sprites; each sprite's texture
		// is added to the caller's list.
		ArrayList<IEntity> listaEntidades=scene.test();
		for (IEntity iEntity : listaEntidades) {
			if (iEntity instanceof Sprite){
                lista.add(((Sprite)iEntity).getTextureRegion().getTexture());
            if (((Sprite)iEntity).getTextureRegion().getTexture() instanceof BuildableBitmapTextureAtlas){
                lista.add(((Sprite)iEntity).getTextureRegion().getTexture());
            }
        }
    }
		
	}
	
	/**
	 * Appends every collected texture to the manager's to-be-loaded list, so
	 * texturasCargarHardware must fill the list first.
	 */
	public static void permitirActualizarTexturas(Juego game,ArrayList<ITexture> lista){
		for (int i = 0; i < lista.size(); i++) {
            game.getTextureManager().getmTexturesToBeLoaded().add(lista.get(i));
		}
	}	
}
