package daldaLin;

/**
 * The vibrant colour combos of the RAINBOW toolbox.
 */
public class VibrantColorCombos{
    
}
