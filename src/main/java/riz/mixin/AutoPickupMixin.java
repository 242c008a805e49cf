package riz.mixin;

import net.minecraft.class_1542;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import riz.AutoPickupManager;

@Mixin(class_1542.class)
public class AutoPickupMixin {

    /**
     * With the filter on, a stack that is not whitelisted is not picked up and stays on the ground.
     */
    @Inject(method = "onPlayerCollision", at = @At("HEAD"), cancellable = true)
    private void onPickup(class_1657 player, CallbackInfo ci) {
        if (AutoPickupManager.isEnabled() && !AutoPickupManager.isWhitelisted(((class_1542) (Object) this).method_6983())) {
            ci.cancel();
        }
    }
}
