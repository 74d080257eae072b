// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.phys;

public class Vec3 {
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) { f_82479_ = x; f_82480_ = y; f_82481_ = z; }

    public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
    public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public Vec3 m_82542_(double x, double y, double z) { return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z); }
    public Vec3 m_82490_(double factor) { return m_82542_(factor, factor, factor); }
    public double m_82557_(Vec3 v) { return Math.pow(v.f_82479_ - f_82479_, 2) + Math.pow(v.f_82480_ - f_82480_, 2) + Math.pow(v.f_82481_ - f_82481_, 2); }
    public double m_82554_(Vec3 v) { return Math.sqrt(m_82557_(v)); }
}
