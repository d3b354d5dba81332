/*
 * Two onboarding stages; their ordinals follow declaration order, with Bio first.
 */
package app.resources;

@SuppressWarnings("unused")
public enum OnboardingStep {
    Bio, Registration
}
