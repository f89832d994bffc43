// Stand-in for AndEngine GLES1's TiledTextureRegion: a sheet of equal tiles that holds the current tile, so sprites sharing one region share their frame.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends BaseTextureRegion {
	private final int mTileColumns;
	private final int mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY,
			final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return this.mWidth / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.mHeight / this.mTileRows;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	/** Tiles count row by row from the top left. */
	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	public void setCurrentTileIndex(final int pTileColumn, final int pTileRow) {
		this.setCurrentTileIndex(pTileRow * this.mTileColumns + pTileColumn);
	}

	/** A region on the same tiles whose current tile can differ from this one's. */
	@Override
	public TiledTextureRegion clone() {
		final TiledTextureRegion clone = new TiledTextureRegion(this.mTexture, this.mTexturePositionX,
				this.mTexturePositionY, this.mWidth, this.mHeight, this.mTileColumns, this.mTileRows);
		clone.mCurrentTileIndex = this.mCurrentTileIndex;
		return clone;
	}
}
