/*
 * Base for bindings whose root is a MotionLayout, kept in motionRoot, with no observable fields
 * registered.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MotionBindingBase extends ViewDataBinding {
   @NonNull
   public final MotionLayout motionRoot;

   public MotionBindingBase(Object bindingComponent, View view, MotionLayout motionRoot) {
      super(bindingComponent, view, 0);
      this.motionRoot = motionRoot;
   }
}
