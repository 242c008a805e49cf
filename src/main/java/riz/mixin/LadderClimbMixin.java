/*
 * Before each run of travel on a class_1657, adjusts its vertical velocity while method_6101
 * holds: forward input or field_5976 sets a minimum upward speed, method_5715 sets a fixed
 * downward speed, and the x and z components are kept.
 */
package riz.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class LadderClimbMixin {
    
    @Inject(method = "travel", at = @At("HEAD"))
    private void onTravel(class_243 movementInput, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        
        if (player.method_6101()) {
            class_243 velocity = player.method_18798();
            // Scales both cases, so the upward floor is 0.2 × 2.5 = 0.5 and the downward speed is
            // −0.15 × 2.5 = −0.375.
            double climbSpeedMultiplier = 2.5;
            
            if (movementInput.field_1350 > 0 || player.field_5976) {
                player.method_18800(velocity.field_1352, Math.max(velocity.field_1351, 0.2 * climbSpeedMultiplier), velocity.field_1350);
            } else if (player.method_5715()) {
                player.method_18800(velocity.field_1352, -0.15 * climbSpeedMultiplier, velocity.field_1350);
            }
        }
    }
}
