/*
 * Checks three behaviours of VirtualFluid: method_15780 matches only the same instance, and the
 * bucket item is class_1802.field_8162 unless BucketedVirtualFluid is given one. It also checks
 * that method_15730 calls the world lookup only when the state's method_31709 returns true.
 */
package ixlelio.mcmod.common.fluid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

class VirtualFluidTest {
    @Test
    void matchesOnlyTheSameInstance() {
        VirtualFluid fluid = new VirtualFluid();
        assertTrue(fluid.method_15780(fluid));
        // A second, separate instance does not match, so matching goes by identity and not by
        // type.
        assertFalse(fluid.method_15780(new VirtualFluid()));
    }

    @Test
    void bucketItemIsAirUnlessGiven() {
        class_1792 bucket = new class_1792(new class_1792.class_1793());
        assertSame(class_1802.field_8162, new VirtualFluid().method_15774());
        assertSame(bucket, new BucketedVirtualFluid(bucket).method_15774());
    }

    @Test
    void breakingAsksForABlockEntityOnlyWhenTheStateHasOne() {
        AtomicInteger asked = new AtomicInteger();
        // Each lookup adds one to the counter and returns null, so the test sees only whether the
        // fluid asked.
        class_1936 world = pos -> {
            asked.incrementAndGet();
            return null;
        };
        VirtualFluid fluid = new VirtualFluid();
        fluid.method_15730(world, new class_2338(), new class_2680());
        assertEquals(0, asked.get());
        // This state reports true from method_31709 and must cause exactly one lookup, while the
        // plain state above caused none.
        fluid.method_15730(world, new class_2338(), new class_2680() {
            @Override
            public boolean method_31709() {
                return true;
            }
        });
        assertEquals(1, asked.get());
    }
}
