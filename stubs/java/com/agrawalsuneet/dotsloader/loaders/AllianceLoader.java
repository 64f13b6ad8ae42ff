// Stand-in for the dotsloader library's AllianceLoader (com.agrawalsuneet.dotsloader), which no
// registry here serves: three dots, lit one after another. k is the lit dot and a(loader) runs
// one step, whose end (app.loader.LoaderAnimationListener) moves to the next dot.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

import app.loader.LoaderAnimationListener;

public class AllianceLoader extends View {
    public int k;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AllianceLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(AllianceLoader loader) {
        loader.invalidate();
        AlphaAnimation step = new AlphaAnimation(0.6f, 1f);
        step.setDuration(300);
        step.setAnimationListener(new LoaderAnimationListener(loader));
        loader.startAnimation(step);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth() / 6f, getHeight() / 2f);
        for (int i = 0; i < 3; i++) {
            paint.setColor(i == k ? 0xFF3F51B5 : 0xFFC5CAE9);
            canvas.drawCircle(radius * (2 * i + 1), getHeight() / 2f, radius, paint);
        }
    }
}
