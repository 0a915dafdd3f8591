package daldaLin;

/**
 * One soft colour of the RAINBOW toolbox, in RGBA components.
 */
public class RainbowSoftColor{
    
    double[] rgbaColor;
    
    public RainbowSoftColor(double[] RgbaColor){
        rgbaColor = RgbaColor;
    }
    
}
