/*
 * Splash screen: 600 ms after creation it runs ProgressBarTask, then opens Dashboard and finishes
 * itself so the back key does not return here.
 */
package com.dranenex.newspaperbd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.dranenex.newspaperbd.Activities.Dashboard;

public class MainActivity extends AppCompatActivity {


    Handler handler;
    int progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressBarTask();
                IntentStart();
            }
        },600);
    }

    /**
     * progress goes 25, 50, 75, 100, 125, so the loop sleeps four times, about 2.4 s in all, on
     * the main thread where the handler posted it, before IntentStart runs.
     */
    public void ProgressBarTask(){
        progress = 25;
        while (progress <= 100){
            try {
                Thread.sleep(600);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            progress=progress+25;
        }
    }

    public void IntentStart(){

            startActivity(new Intent(MainActivity.this, Dashboard.class));
            finish();

    }


}
