/*
 * Listener that runs the next transition's animators when the transition it is attached to ends,
 * then removes itself from that transition.
 */
package unnamed;

public final class SequenceStepListener extends TransitionListenerAdapter {
  public final AnimationHost nextTransition;

  public SequenceStepListener(AnimationHost transition) {
    nextTransition = transition;
  }

  @Override
  public final void onTransitionEnd(AnimationHost transition) {
    nextTransition.runAnimators();
    transition.removeListener(this);
  }
}
