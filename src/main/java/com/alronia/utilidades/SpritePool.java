/*
 * Reuses BolaEnemiga instances through AndEngine's GenericPool, so each is built once from a
 * single texture region. When a ball is recycled it is hidden, frozen, made static and moved to
 * (-100, -100). When obtained, it is made dynamic again with culling off. Visibility and updates
 * are not restored on obtain.
 */
package com.alronia.utilidades;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.alronia.objetos.BolaEnemiga;
import com.alronia.prueba.conceptos.android.Juego;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool<BolaEnemiga> {
	TextureRegion mTextureRegion;
	Juego juego;
	
	public SpritePool(final TextureRegion pTextureRegion,Juego juegoActual)
	{
		mTextureRegion = pTextureRegion;
		juego=juegoActual;
	}
	
	
	@Override
	protected BolaEnemiga onAllocatePoolItem()
	{
		// Each new ball is sized to the shared texture region and starts with a dynamic body.
		return new BolaEnemiga(mTextureRegion.getWidth(),mTextureRegion.getHeight(),mTextureRegion,BodyDef.BodyType.DynamicBody,juego,1);
	}
	
	@Override
	public synchronized BolaEnemiga obtainPoolItem()
	{
		BolaEnemiga bolaEnemiga = super.obtainPoolItem();
		bolaEnemiga.bolaEnemigaSprite.setCullingEnabled(false);
		bolaEnemiga.bolaEnemigaBody.setType(BodyDef.BodyType.DynamicBody);
		return bolaEnemiga;
	}
	
	@Override
	protected void onHandleRecycleItem(final BolaEnemiga pBolaEnemiga)
	{
		super.onHandleRecycleItem(pBolaEnemiga);
		pBolaEnemiga.bolaEnemigaSprite.setIgnoreUpdate(true);
		pBolaEnemiga.bolaEnemigaSprite.setCullingEnabled(true);
		pBolaEnemiga.bolaEnemigaSprite.setVisible(false);
		// Parks the body away from play in physics coordinates; making it static afterwards keeps
		// it from moving or reacting while pooled.
		pBolaEnemiga.bolaEnemigaBody.setTransform(-100, -100, 0);
		pBolaEnemiga.bolaEnemigaBody.setType(BodyDef.BodyType.StaticBody);
		
	}

}
