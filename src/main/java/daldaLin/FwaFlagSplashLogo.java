package daldaLin;

/**
 * The flag splash logo content object of basis image view index 3.
 */
public class FwaFlagSplashLogo{
    
}
