/*
 * Supplies map tiles from PNG files stored on the device, one file per x, y and zoom. getTile
 * reads the bytes through readTileImage and wraps them as a 256 by 256 Tile. A missing or
 * unreadable file makes getTile return null.
 */
package com.melrorel.utils.maps;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.melrorel.config.Config;
import com.melrorel.utils.IO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class CustomMapTileProvider implements TileProvider {

	private static final int TILE_WIDTH = 256;
	private static final int TILE_HEIGHT = 256;
	private static final int BUFFER_SIZE = 16 * 1024;
	private Context mContext;
	private AssetManager mAssets;

	public CustomMapTileProvider(AssetManager assets, Context context) {
		this.mAssets = assets;
		this.mContext = context;
	}

	@Override
    public Tile getTile(int x, int y, int z) {
      
        byte[] image = readTileImage(x, y, z);
        return image == null ? null :
            new Tile(TILE_WIDTH, TILE_HEIGHT, image);
    }
	
	/**
	 * The path is the directory from IO.createDir named with "map_temp_" and the lower-cased
	 * companion, then the companion folder in its original case, then the zoom folder. The file
	 * name is a fixed prefix followed by z_x_y.png, so z=12, x=5, y=7 ends in
	 * "/12/<prefix>12_5_7.png".
	 */
	private byte[] readTileImage(int x, int y, int z) {
         InputStream in = null;
        ByteArrayOutputStream buffer = null;
         try {
               in = new FileInputStream(new File(IO.createDir(mContext,"map_temp_"+Config.wsCompanion.toLowerCase(), null).getPath() +"/"+Config.wsCompanion+"/"+z+"/osmviz-09b76-"+z+"_" + x + "_" + y + ".png"));
               
                 buffer = new ByteArrayOutputStream();
  
                int nRead;
                byte[] data = new byte[BUFFER_SIZE];
  
                // Copies in 16 KB chunks until read returns -1 at end of file.
                while ((nRead = in.read(data, 0, BUFFER_SIZE)) != -1) {
                      buffer.write(data, 0, nRead);
                }
  
                buffer.flush();
  
                return buffer.toByteArray();
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
               // Both streams are closed whichever way the try block exits, and errors from close
               // are swallowed.
               if (in != null)   try { in.close(); } catch (Exception ignored) {}
               if (buffer != null) try { buffer.close(); } catch (Exception ignored) {}
         }
         return null;
    }
}
