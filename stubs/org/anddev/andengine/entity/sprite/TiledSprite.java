// Stand-in for AndEngine GLES1's TiledSprite: shows one tile of its region; the region holds the current tile.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class TiledSprite extends BaseSprite {
	private final TiledTextureRegion mTiledTextureRegion;

	public TiledSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.mTiledTextureRegion.getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mTiledTextureRegion.setCurrentTileIndex(pTileIndex);
	}

	public void setCurrentTileIndex(final int pTileColumn, final int pTileRow) {
		this.mTiledTextureRegion.setCurrentTileIndex(pTileColumn, pTileRow);
	}
}
