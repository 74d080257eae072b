// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        f_82288_ = Math.min(x1, x2); f_82289_ = Math.min(y1, y2); f_82290_ = Math.min(z1, z2);
        f_82291_ = Math.max(x1, x2); f_82292_ = Math.max(y1, y2); f_82293_ = Math.max(z1, z2);
    }

    public AABB m_82386_(double x, double y, double z) { return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z); }
    public AABB m_82400_(double d) { return new AABB(f_82288_ - d, f_82289_ - d, f_82290_ - d, f_82291_ + d, f_82292_ + d, f_82293_ + d); }

    public AABB m_82369_(Vec3 v) {
        return new AABB(f_82288_ + Math.min(0, v.f_82479_), f_82289_ + Math.min(0, v.f_82480_), f_82290_ + Math.min(0, v.f_82481_),
                f_82291_ + Math.max(0, v.f_82479_), f_82292_ + Math.max(0, v.f_82480_), f_82293_ + Math.max(0, v.f_82481_));
    }

    public boolean m_82381_(AABB o) {
        return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_ && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
    }

    // where the segment from → to first enters this box, if it does
    public Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
        double[] start = {from.f_82479_, from.f_82480_, from.f_82481_}, min = {f_82288_, f_82289_, f_82290_}, max = {f_82291_, f_82292_, f_82293_};
        double[] delta = {to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2]};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (delta[i] == 0 && (start[i] < min[i] || start[i] > max[i])) return Optional.empty();
            if (delta[i] == 0) continue;
            double a = (min[i] - start[i]) / delta[i], b = (max[i] - start[i]) / delta[i];
            enter = Math.max(enter, Math.min(a, b));
            exit = Math.min(exit, Math.max(a, b));
        }
        // A start inside or on the box keeps enter at 0 and returns the start; Minecraft's clip
        // gives empty unless entry comes strictly after the start.
        return enter > exit ? Optional.empty() : Optional.of(new Vec3(start[0] + delta[0] * enter, start[1] + delta[1] * enter, start[2] + delta[2] * enter));
    }
}
