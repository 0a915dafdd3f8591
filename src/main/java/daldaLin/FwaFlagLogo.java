package daldaLin;

/**
 * The flag logo content object of basis image view index 24.
 */
public class FwaFlagLogo{
    
}
