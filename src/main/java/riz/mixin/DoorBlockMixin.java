package riz.mixin;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import riz.AutoDoorManager;

@Mixin(class_2323.class)
public class DoorBlockMixin {
    
    /**
     * Injected at HEAD and never cancelled, so the original use always runs afterwards; this hook
     * can only observe the result later.
     */
    @Inject(method = "onUse", at = @At("HEAD"))
    private void beforeDoorUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, 
                              class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        // Acts only when the door is shut before use, so using a door that is already open
        // never notifies.
        if (!world.method_8608() && !state.method_11654(class_2741.field_12537) && world instanceof class_3218 serverWorld) {
            // Re-read the door state through the server executor and notify the manager if it is now open
            serverWorld.method_8503().execute(() -> {
                // Deferred so the re-read sees the state after the original use has applied.
                class_2680 newState = world.method_8320(pos);
                if (newState.method_11654(class_2741.field_12537)) {
                    AutoDoorManager.onDoorOpen(serverWorld, pos, newState);
                }
            });
        }
    }
}
