/*
 * Replaces block drops after getDroppedStacks returns. When a class_1657 breaks a block with a
 * tool matching class_1802.field_22024, the block is looked up in a fixed block-to-stack table. On
 * a match, the whole drop list becomes that single stack; other blocks, other tools and other
 * breakers keep their normal drops.
 */
package riz.mixin;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2248.class)
public class SmelterPickaxeMixin {

    /**
     * Compares the block by identity down a chain, so each block maps to at most one fresh stack.
     * Most results are single items, but some are larger: field_33508 gives 9 of field_8620, and
     * field_10460 gives 4 of field_8621.
     */
    private static class_1799 getSmeltedResult(class_2248 block) {
        if (block == class_2246.field_10212 || block == class_2246.field_29027) {
            return new class_1799(class_1802.field_8620);
        } else if (block == class_2246.field_33508) {
            return new class_1799(class_1802.field_8620, 9);
        } else if (block == class_2246.field_10571 || block == class_2246.field_29026 || block == class_2246.field_23077) {
            return new class_1799(class_1802.field_8695);
        } else if (block == class_2246.field_33510) {
            return new class_1799(class_1802.field_8695, 9);
        } else if (block == class_2246.field_27120 || block == class_2246.field_29221) {
            return new class_1799(class_1802.field_27022, 2);
        } else if (block == class_2246.field_33509) {
            return new class_1799(class_1802.field_27022, 9);
        } else if (block == class_2246.field_22109) {
            return new class_1799(class_1802.field_22021);
        } else if (block == class_2246.field_10102) {
            return new class_1799(class_1802.field_8280);
        } else if (block == class_2246.field_10534) {
            return new class_1799(class_1802.field_8280);
        } else if (block == class_2246.field_10445) {
            return new class_1799(class_1802.field_20391);
        } else if (block == class_2246.field_29031) {
            return new class_1799(class_1802.field_28866);
        } else if (block == class_2246.field_10460) {
            return new class_1799(class_1802.field_8621, 4);
        } else if (block == class_2246.field_10515) {
            return new class_1799(class_1802.field_8729);
        } else if (isLog(block)) {
            return new class_1799(class_1802.field_8665);
        }
        
        // Falls back to class_1799.field_8037, and the caller keeps the original drops whenever
        // method_7960 is true for the result.
        return class_1799.field_8037;
    }
    
    /**
     * Matches a fixed set of ten blocks by identity; any block not listed here gets no log result.
     */
    private static boolean isLog(class_2248 block) {
        return block == class_2246.field_10431 || block == class_2246.field_10037 || block == class_2246.field_10511 || 
               block == class_2246.field_10306 || block == class_2246.field_10533 || block == class_2246.field_10010 ||
               block == class_2246.field_37545 || block == class_2246.field_42729 || block == class_2246.field_22118 ||
               block == class_2246.field_22111;
    }
    
    /**
     * Runs after the original method has built its list, so cir.getReturnValue() holds those
     * drops; cancellable is needed for setReturnValue to take effect.
     */
    @Inject(method = "getDroppedStacks(Lnet/minecraft/block/BlockState;Lnet/minecraft/server/world/ServerWorld;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/entity/BlockEntity;Lnet/minecraft/entity/Entity;Lnet/minecraft/item/ItemStack;)Ljava/util/List;",
            at = @At("RETURN"), cancellable = true)
    private static void onGetDroppedStacks(class_2680 state, class_3218 world, class_2338 pos, 
                                         class_2586 blockEntity, class_1297 entity, class_1799 tool, 
                                         CallbackInfoReturnable<List<class_1799>> cir) {
        if (!(entity instanceof class_1657)) return;
        if (!tool.method_31574(class_1802.field_22024)) return;
        
        class_2248 block = state.method_26204();
        List<class_1799> drops = cir.getReturnValue();
        
        class_1799 smeltedItem = getSmeltedResult(block);
        if (!smeltedItem.method_7960()) {
            // Clears and refills the returned list in place, so a block whose normal drops are
            // several stacks ends with exactly one smelted stack. The same list is then handed
            // back.
            drops.clear();
            drops.add(smeltedItem);
            cir.setReturnValue(drops);
        }
    }
}
