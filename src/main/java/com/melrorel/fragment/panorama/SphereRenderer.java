/*
 * Draws a bitmap as the inside of a textured unit sphere with OpenGL ES 1.x, viewed from its
 * centre. onSurfaceCreated sets GL state, creates the texture object and builds the mesh;
 * onSurfaceChanged sets viewport and perspective; onDrawFrame applies any pending field-of-view
 * change and the orientation, uploads the bitmap and draws. Orientation comes from a 16-float
 * matrix given to setRotate(float[]) or, when that is null, from angles summed by setRotate(float,
 * float). Setters only store values; all GL work happens in the renderer callbacks.
 */
package com.melrorel.fragment.panorama;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.GLUtils;

import com.melrorel.utils.LLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SphereRenderer implements GLSurfaceView.Renderer {

    private Bitmap mBitmap;
    private int mTextureID;
    /**
     * Vertical field of view in degrees; setFovy raises new_fovy so the GL thread rebuilds the
     * projection on the next frame.
     */
    private float fovy = 70.0f;
    private float aspect;
    private boolean new_fovy = false;

    /**
     * Static, so all instances share these buffers; each onSurfaceCreated rebuilds them.
     */
    private static ShortBuffer sphereFaces;
    private static FloatBuffer sphereVertex;
    private static FloatBuffer textureBuffer;
    private int nFaces = 0;

    private float rotation[];
    private float rx = 0;
    private float ry = 0;

    /**
     * glLoadMatrixf reads this by columns, so it maps x to z, y to x and z to y, turning the
     * sphere's polar z axis into the view's vertical y axis.
     */
    private float trans[] = new float[] {
            0.0f, 0.0f, 1.0f, 0.0f,
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f
    };

    public void setBitmap(Bitmap b) {
        mBitmap = b;
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        try {
            unused.glClearColor(0.1f, 0.1f, 0.1f, 0.5f);
            unused.glEnable(GL10.GL_DEPTH_TEST);
            unused.glEnable(GL10.GL_CULL_FACE);
            // With face culling on, only triangles wound clockwise on screen are drawn.
            unused.glFrontFace(GL10.GL_CW);
            prepareTexture(unused);
            prepareBuffers();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Linear filtering and repeat wrapping; GL_REPLACE makes texel colours replace the glColor4f
     * colour. The image is uploaded later, in onDrawFrame.
     */
    private void prepareTexture(GL10 unused){
       try {
           int[] mTextures = new int[1];
           unused.glGenTextures(1, mTextures, 0);
           mTextureID = mTextures[0];
           unused.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID);
           unused.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
                   GL10.GL_LINEAR);
           unused.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
                   GL10.GL_LINEAR);
           unused.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
                   GL10.GL_REPEAT);
           unused.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
                   GL10.GL_REPEAT);
           unused.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
                   GL10.GL_REPLACE);
       }catch (Exception e){
           e.printStackTrace();
       }

    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        try {
            unused.glViewport(0, 0, width, height);
            aspect = (float) width / height;
            reinitProjections(unused);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    private void reinitProjections(GL10 unused) {
        // init perspective
        try {
        unused.glMatrixMode(GL10.GL_PROJECTION);
        unused.glLoadIdentity();
        // Near 0.4 and far 2 enclose the unit-radius sphere, since the modelview never moves the
        // eye from the origin.
        GLU.gluPerspective(unused, fovy, aspect, 0.4f, 2f);
        unused.glMatrixMode(GL10.GL_MODELVIEW);
        unused.glLoadIdentity();    }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDrawFrame(GL10 unused) {
       try {
           if (new_fovy) {
               reinitProjections(unused);
               new_fovy = false;
           }
           unused.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
           unused.glLoadIdentity();
           if (rotation != null) {
               unused.glLoadMatrixf(rotation, 0);
           } else {
               unused.glLoadIdentity();
               unused.glLoadMatrixf(trans, 0);
               unused.glRotatef(rx, 0, 1, 0);
               unused.glRotatef(ry, 0, 0, 1);
           }

           if (sphereVertex != null && textureBuffer != null && sphereFaces != null){
               unused.glEnable(GL10.GL_TEXTURE_2D);
               unused.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID);

               // Uploaded on every frame while set, so a bitmap given later appears at the next
               // frame.
               if (mBitmap != null)
                   GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);

               unused.glEnableClientState(GL10.GL_VERTEX_ARRAY);
               unused.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

               unused.glVertexPointer(3, GL10.GL_FLOAT, 0, sphereVertex);
               unused.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);

               if (nFaces > 0) {
                   unused.glColor4f(0.1f, 0.1f, 0.1f, 0.5f);
                   // 1800 triangles of three indices each make 5400 indices for the 30-step mesh.
                   unused.glDrawElements(GL10.GL_TRIANGLES, nFaces * 3, GL10.GL_UNSIGNED_SHORT, sphereFaces);
               }

               unused.glDisable(GL10.GL_TEXTURE_2D);
               unused.glDisableClientState(GL10.GL_VERTEX_ARRAY);
               unused.glDisableClientState(GL10.GL_NORMAL_ARRAY);
               unused.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
           }
       } catch (Exception err){
           LLog.INSTANCE.e("glCrash", err.toString());
           err.printStackTrace();
       }

    }


    /**
     * The loops write 31 × 31 = 961 vertices: 2883 floats (11532 bytes) of positions and 1922
     * floats (7688 bytes) of texture coordinates, plus 5400 shorts (10800 bytes) of indices, each
     * within its allocation.
     */
    private void prepareBuffers() {
        try {
            final int tess_nthreads = 30;
            sphereFaces = ByteBuffer.allocateDirect(10812).order(ByteOrder.nativeOrder()).asShortBuffer();
            sphereVertex = ByteBuffer.allocateDirect(11538).order(ByteOrder.nativeOrder()).asFloatBuffer();
            textureBuffer = ByteBuffer.allocateDirect(7692).order(ByteOrder.nativeOrder()).asFloatBuffer();
            // build parallels / meridians
            for (int lat = 0; lat <= tess_nthreads; lat++) {
                float v = (float) lat / (float) tess_nthreads;
                for (int lon = 0; lon <= tess_nthreads; lon++) {
                    float u = (float) lon / (float) tess_nthreads;
                    // v sweeps latitude from -π/2 to π/2 and u longitude over a full turn, so lat
                    // 15 gives v 0.5, the equator with z 0. 1 - u and 1 - v flip the image both
                    // ways; lon 0 and lon 30 share a position but get u 1 and 0, closing the seam.
                    double latitude = Math.PI * (v - 0.5);
                    double longitude = 2f * Math.PI * u;
                    float x, y, z;
                    x = (float) (Math.cos(latitude) * Math.cos(longitude));
                    z = (float) Math.sin(latitude);
                    y = (float) (Math.cos(latitude) * Math.sin(longitude));
                    sphereVertex.put(x);
                    sphereVertex.put(y);
                    sphereVertex.put(z);
                    textureBuffer.put(1f - u);
                    textureBuffer.put(1f - v);
                }
            }
            nFaces = 0;
            int a, b, c, d;
            for (int i = 0; i < tess_nthreads; i++) {
                // a and b start two neighbouring rows of 31 vertices; each quad becomes (c, c+1,
                // d) and (d, c+1, d+1), e.g. i 0, j 0 gives (0, 1, 31) and (31, 1, 32). The
                // largest index, 960, fits in a short.
                a = i * (tess_nthreads + 1);
                b = (i + 1) * (tess_nthreads + 1);
                for (int j = 0; j < tess_nthreads; j++) {
                    c = a + j;
                    d = b + j;
                    sphereFaces.put((short) c);
                    sphereFaces.put((short) (c + 1));
                    sphereFaces.put((short) d);
                    sphereFaces.put((short) d);
                    sphereFaces.put((short) (c + 1));
                    sphereFaces.put((short) (d + 1));
                    nFaces += 2;
                }
            }
            ((Buffer) sphereVertex).position(0);
            ((Buffer) sphereFaces).position(0);
            ((Buffer) textureBuffer).position(0);
        } catch (Exception e){
            // With all three null, onDrawFrame skips drawing rather than use partly filled
            // buffers.
            sphereVertex = null;
            sphereFaces = null;
            textureBuffer = null;
            e.printStackTrace();
        }
    }

    public void setFovy(float f) {
        fovy = f;
        new_fovy = true;
    }

    public void setRotate(float[] values) {
        if (values!=null && values.length==16){
            // The clone keeps later edits to the caller's array from changing the view; null or
            // any length but 16 returns to angle mode.
            rotation = values.clone();
        } else {
            rotation = null;
        }
    }
    /**
     * Angles in degrees: rx turns about y and ry about z after trans, and they apply only while no
     * rotation matrix is set.
     */
    public void setRotate(float xv, float yv) {
        rx+=xv;
        ry+=yv;
    }
}
