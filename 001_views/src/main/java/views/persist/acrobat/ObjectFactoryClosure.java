package views.persist.acrobat;

class ObjectFactoryClosure {
}
