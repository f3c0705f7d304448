/*
 * Keeps one process-wide SoundPool for short effects: initSounds loads the QR code sound, and
 * playSound plays any sound by the ID SoundPool assigned it.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.Context;
import android.media.SoundPool;

import com.brivomex.imaster.jingdong.R;

public class SoundHelper {

    public static SoundPool soundPool = new SoundPool(10, 1, 5);

    public static SoundHelper instance;


    public static SoundHelper initSounds(Context context){

        if (instance==null){
            instance = new SoundHelper();
        }
        // Each call loads the sound again and discards the returned ID.
        soundPool.load(context, R.raw.qrcode, 1);
        return instance;
    }

    public static void playSound(int soundId)
    {
        soundPool.play(soundId, 1.0F, 1.0F, 0, 0, 1.0F);
    }

    public static void releaseSounds(){
        soundPool.release();
    }


}
